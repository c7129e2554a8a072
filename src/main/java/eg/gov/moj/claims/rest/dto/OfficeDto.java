/*
 * Office transfer object that adds an address, notary code and governorate to the inherited lookup
 * fields. Lombok equality ignores the inherited fields.
 */
package eg.gov.moj.claims.rest.dto;

import eg.gov.moj.claims.rest.dto.common.LookupDto;
import eg.gov.moj.claims.rest.validation.InsertValidation;
import eg.gov.moj.claims.rest.validation.UpdateValidation;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class OfficeDto extends LookupDto {

    /**
     * These checks run only when validation uses the insert or update group. Then a null address
     * fails, a 500-character address passes and a 501-character address fails.
     */
    @NotNull(message = "Office address is mandatory", groups = {
            InsertValidation.class, UpdateValidation.class})
    @Size(max = 500, message = "Address's max length allowed is 500 characters", groups = {
            InsertValidation.class, UpdateValidation.class})
    private String address;

    private String notaryCode;

    private GovernorateDto governorate;
}
