/*
 * Lombok data holder for one payment line: a nullable Double amount with its type code and
 * description.
 */
package eg.gov.moj.claims.Integration.notary.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PaymentDto {
    private Double payCalculated;
    private String payTypeCode;
    private String payTypeDesc;
}
