/*
 * Posts a notary query to the URL stored under the NOTARY_URL configuration key and parses the
 * JSON reply into an ApiResponseDto whose parties the response mapper then enriches. The request
 * is written and the reply read by a freshly built ObjectMapper with default settings, so Spring's
 * own Jackson configuration does not apply here.
 */
package eg.gov.moj.claims.Integration.notary;

import com.fasterxml.jackson.databind.ObjectMapper;

import eg.gov.moj.claims.Integration.notary.mapper.ApiResponseMapper;
import eg.gov.moj.claims.Integration.notary.request.RequestQueryDto;
import eg.gov.moj.claims.Integration.notary.response.ApiResponseDto;
import eg.gov.moj.claims.service.ClaimConfigurationService;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class EGovNotarizationClaims {
	
	private final RestTemplate restTemplate;
	private ClaimConfigurationService claimConfigurationService;
	private ApiResponseMapper apiResponseMapper;
	
	public ResponseEntity<ApiResponseDto> makeApiCall(RequestQueryDto request)
	{
		// Runs before the try block, so a failing lookup propagates to the caller instead of
		// becoming a 400.
		String notaryUrl = claimConfigurationService.getByKey("NOTARY_URL").getValue();
		System.out.println("notaryUrl: "+notaryUrl);
		HttpHeaders headers = new HttpHeaders();
	    headers.setContentType(MediaType.APPLICATION_JSON);
	    // Replaces the value set just above, so the header sent carries the charset.
	    headers.set("Content-Type", "application/json; charset=utf-8");

	    ObjectMapper objectMapper = new ObjectMapper();
		try 
		{
			String requestBody = objectMapper.writeValueAsString(request);

			HttpEntity<String> requestEntity = new HttpEntity<>(requestBody, headers);

			ResponseEntity<String> responseEntity = restTemplate.postForEntity(notaryUrl, requestEntity, String.class);

			 String responseBody = responseEntity.getBody();

			 ApiResponseDto apiResponse = objectMapper.readValue(responseBody, ApiResponseDto.class);
	         return ResponseEntity.ok(apiResponseMapper.mapApiResponse(apiResponse));
		}
		catch(Exception e)
		{
			e.printStackTrace();

	         // Any failure in writing, posting, reading or mapping ends here as a 400 with an
	         // empty body; RestTemplate's default handler raises error statuses as exceptions, so
	         // those land here too.
	         return ResponseEntity.badRequest().build();
		}
	}

	public EGovNotarizationClaims(RestTemplate restTemplate, ClaimConfigurationService claimConfigurationService,ApiResponseMapper apiResponseMapper) 
	{
		this.restTemplate = restTemplate;
		this.claimConfigurationService = claimConfigurationService;
		this.apiResponseMapper = apiResponseMapper;
	}
	
	
}
