/*
 * Stamps a client query with the channel and service identifiers kept in claim configuration. It
 * overwrites whatever the client sent in those seven fields and leaves the search fields
 * untouched.
 */
package eg.gov.moj.claims.Integration.notary.mapper;

import eg.gov.moj.claims.Integration.notary.request.RequestQueryDto;
import eg.gov.moj.claims.service.ClaimConfigurationService;

import org.springframework.stereotype.Component;

@Component
public class RequestQueryMapper 
{
	private ClaimConfigurationService claimConfigurationService;
	
	public RequestQueryDto toRequestQueryDto(RequestQueryDto dto) {
		
		dto.setServiceSlug(claimConfigurationService.getByKey("SERVICE_SLUG").getValue());
		dto.setCorrelationId(claimConfigurationService.getByKey("CORRELATION_ID").getValue());
		// Integer.parseInt throws NumberFormatException for a non-numeric value, and the error
		// reaches the controller; a stored "007" becomes 7.
		dto.setOriginatingChannel(Integer.parseInt(claimConfigurationService.getByKey("ORIGINATING_CHANNEL").getValue()));
		dto.setChannelRequestId(Integer.parseInt(claimConfigurationService.getByKey("CHANNEL_REQUEST_ID").getValue()));
		dto.setOriginatingUserType(Integer.parseInt(claimConfigurationService.getByKey("ORIGINATING_USER_TYPE").getValue()));
		dto.setOriginatingUserIdentifier(Integer.parseInt(claimConfigurationService.getByKey("ORIGINATING_USER_IDENTIFIER").getValue()));
		dto.setServiceEntityId(Integer.parseInt(claimConfigurationService.getByKey("SERVICE_ENTITY_ID").getValue()));
		
		// Returns the same instance it was given, now modified.
		return dto;
	}
	
	public RequestQueryMapper(ClaimConfigurationService claimConfigurationService) {
		this.claimConfigurationService = claimConfigurationService;
	}

	
}
