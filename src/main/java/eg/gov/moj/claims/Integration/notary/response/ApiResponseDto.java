/*
 * Carries one response as plain data (codes, a message, party and claim-transaction lists, payment
 * details), with Lombok generating accessors, equals, hashCode and toString.
 */
package eg.gov.moj.claims.Integration.notary.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ApiResponseDto {
    private List<ClaimTransactionDto> clamisTrxTransProcList;
    private PaymentDetailsDto clmTrxPys;
    private String debaga;
    private List<PartyDto> parties;
    private String procDate;
    /**
     * Unlike the reference fields, these two ints read 0 rather than null when never set.
     */
    private int procurationStatus;
    private int responseCode;
    private String responseMessage;
    private String transactionCategoryDesc;
    private String transactionTypeDesc;
}
