/*
 * Holds one entry of ApiResponseDto's claim-transaction list as String fields, with Lombok
 * generating accessors, equality and toString.
 */
package eg.gov.moj.claims.Integration.notary.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ClaimTransactionDto {
    private String custId;
    private String customerCivilId;
    private String customerName;
    private String customerType;
    private String empId;
    private String harf;
    private String nationaltyTypeDesc;
    private String organizationUnitName;
    private String procCategory;
    private String procSerial;
    private String procType;
    private String procYear;
    private String requestSerial;
    private String unitId;
    private String userName;
}
