/*
 * Holds one party's details as plain data, including nested verification-type and nationality
 * objects. Lombok generates accessors, equality and a fourteen-argument constructor in field
 * order.
 */
package eg.gov.moj.claims.Integration.notary.response;

import eg.gov.moj.claims.rest.dto.NationalityDto;
import eg.gov.moj.claims.rest.dto.VerificationTypeDto;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PartyDto {
    private	String 	address;
    private	String 	custCivilID;
    private	int 	custCivilType;
    private	VerificationTypeDto 	verificationType;
    private	String 	custName;
    private	int 	custTypeCode;
    private	String 	custTypeDesc;
    private	int 	custTypeNo;
    private	String 	customerTypeDesc;
    private	String 	customerTypeCode;
    private	String 	nationalityTypeCode;
    private	String 	nationalityTypeDesc;
    private	int 	customerFromTo;
    /**
     * Nested objects stay null unless set, and Lombok's equals compares them through their own
     * equals.
     */
    private NationalityDto nationality;

}
