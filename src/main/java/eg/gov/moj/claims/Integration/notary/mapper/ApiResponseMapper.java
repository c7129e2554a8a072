/*
 * Enriches the parties of a notary reply with local reference data. For each party, its customer
 * type and nationality codes are looked up by notary code, and the entities found are converted to
 * DTOs and set back on the party. mapApiResponse is the entry point and delegates to mapParties.
 */
package eg.gov.moj.claims.Integration.notary.mapper;

import eg.gov.moj.claims.Integration.notary.response.ApiResponseDto;
import eg.gov.moj.claims.Integration.notary.response.PartyDto;
import eg.gov.moj.claims.entity.Nationality;
import eg.gov.moj.claims.entity.VerificationType;
import eg.gov.moj.claims.rest.entitymapper.NationalityMapper;
import eg.gov.moj.claims.rest.entitymapper.VerificationTypeTypeMapper;
import eg.gov.moj.claims.service.NationalityService;
import eg.gov.moj.claims.service.VerificationTypeService;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ApiResponseMapper 
{

	private final VerificationTypeService verificationTypeService; 
	private final NationalityService nationalityService; 
	private final VerificationTypeTypeMapper verificationTypeTypeMapper;
	private final NationalityMapper nationalityMapper;
	

    /**
     * Mutates the given parties in place and returns the same list; a null list fails with a
     * NullPointerException.
     */
    public List<PartyDto> mapParties(List<PartyDto> parties) {
        for (PartyDto party : parties) {
            //Map VerificationTypeDto object
        	VerificationType verificationType = verificationTypeService.findByNotaryCode(String.valueOf(party.getCustomerTypeCode()));
		    party.setVerificationType(verificationTypeTypeMapper.toDto(verificationType));
        	
            Nationality nationality = nationalityService.findByNotaryCode(String.valueOf(party.getNationalityTypeCode()));
		    party.setNationality(nationalityMapper.toDto(nationality));
        }
        return parties;
    }

    public ApiResponseDto mapApiResponse(ApiResponseDto apiResponse) {
        //Map PartyDto objects
        apiResponse.setParties(mapParties(apiResponse.getParties()));
        // Returns the same object it received, now carrying the enriched parties.
        return apiResponse;
    }
	
	public ApiResponseMapper(VerificationTypeService verificationTypeService,NationalityService nationalityService,
			VerificationTypeTypeMapper verificationTypeTypeMapper,NationalityMapper nationalityMapper) {
		this.verificationTypeService = verificationTypeService;
		this.nationalityService = nationalityService;
		this.verificationTypeTypeMapper = verificationTypeTypeMapper;
		this.nationalityMapper = nationalityMapper;
	}
}
