/*
 * Accepts a notary query as JSON at POST /notary/query, fills its fixed service fields through the
 * request mapper, and returns the notarization client's response as is.
 */
package eg.gov.moj.claims.Integration.notary;

import eg.gov.moj.claims.Integration.notary.mapper.RequestQueryMapper;
import eg.gov.moj.claims.Integration.notary.request.RequestQueryDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/notary")
public class ApiController {

	private final EGovNotarizationClaims claims;
	
	public ApiController(EGovNotarizationClaims claims) {
		this.claims = claims;
	}
	
	@Autowired
	private RequestQueryMapper requestQueryMapper;
	
	@PostMapping("/query")
	public ResponseEntity<?> insertRequestBody(@RequestBody RequestQueryDto dto) 
	{	
		try 
		{
			return claims.makeApiCall(requestQueryMapper.toRequestQueryDto(dto));

		}catch(Exception e) {

			// Failures inside the HTTP call come back from makeApiCall as a 400, so this catch
			// sees exceptions from the mapper or the URL lookup and answers them with status 204
			// plus the message text.
			return  ResponseEntity.status(HttpStatus.NO_CONTENT.value()).body("Error processing the request: " + e.getMessage());

		}
	}
}
