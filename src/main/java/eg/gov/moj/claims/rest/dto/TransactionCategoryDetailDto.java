/*
 * Lookup value with a notary code that references its transaction category; equals and hashCode
 * ignore inherited LookupDto fields.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.LookupDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class TransactionCategoryDetailDto extends LookupDto {

	private String notaryCode;
	
	private TransactionCategoryDto transactionCategory;
}
