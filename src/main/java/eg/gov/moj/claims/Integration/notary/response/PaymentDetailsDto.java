/*
 * Lombok data holder for a payment record: text header fields, a nullable Double total and a list
 * of PaymentDto line items.
 */
package eg.gov.moj.claims.Integration.notary.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PaymentDetailsDto {
    private List<PaymentDto> climspaysDtlsLst;
    /**
     * Kept as plain text, like payTime, so no date parsing or format check happens here.
     */
    private String payDate;
    private String payGroupInvoiceNo;
    private String payInvoiceNo;
    private String paySerial;
    private String payTime;
    private String portalInvoiceSerial;
    private Double totalPaiedValue;
    private String userIdPay;


}
