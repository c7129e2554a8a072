/*
 * Lookup value with a notary code that references an office and a transaction category; equality
 * ignores inherited LookupDto fields.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.LookupDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SubOfficeDto extends LookupDto {

	private String notaryCode;
	
	private OfficeDto office;
	
	private TransactionCategoryDto category;
}
