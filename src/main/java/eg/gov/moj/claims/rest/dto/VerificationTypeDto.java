/*
 * Lookup value that adds only a notary code; equals and hashCode ignore inherited LookupDto
 * fields.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.LookupDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class VerificationTypeDto extends LookupDto {

	private String notaryCode;
}
