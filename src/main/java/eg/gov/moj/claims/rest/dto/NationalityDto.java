/*
 * Nationality transfer object that adds a notary code to the inherited lookup fields; its equals
 * and hashCode compare only notaryCode.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.LookupDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class NationalityDto extends LookupDto
{
	private String notaryCode;
}
