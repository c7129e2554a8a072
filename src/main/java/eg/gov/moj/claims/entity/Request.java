/*
 * JPA entity for a request record holding claim, transaction and payment columns, plus lazily
 * loaded many-to-one links to lookup, office and status rows. Lombok supplies the accessors, while
 * equality and text output are narrowed to a few scalar fields.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.JPAEntity;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash use serialNumber alone, so two rows with a null serial compare equal, and
 * changing the serial while the object sits in a hash set strands it; toString lists only scalar
 * fields, so it never triggers lazy loading.
 */
@Data
@EqualsAndHashCode(of = "serialNumber")
@ToString(of = {"serialNumber", "transactionNumber", "transactionDate"})
@Entity
public class Request extends JPAEntity {

    @Column(name = "CLAIM_SERIAL_NUMBER")
    private String serialNumber;

    @Column(name = "TRANSACTION_NUMBER")
    private String transactionNumber;

    @Column(name = "TRANSACTION_YEAR")
    private String transactionYear;

    @Column(name = "TRANSACTION_LITTER")
    private String transactionLitter;

    // Boolean wrapper, so null is a third state distinct from false; the same holds for
    // historical.
    @Column(name = "automatic_integration")
    private Boolean automaticIntegration;

    // Only the calendar date is persisted; any time of day on the Date is dropped.
    @Column(name = "TRANSACTION_DATE")
    @Temporal(TemporalType.DATE)
    private Date transactionDate;

    @Column(name = "CLAIM_SOURCE_NUMBER")
    private String sourceNumber;

    @Column(name = "CLAIM_FEES")
    private BigDecimal fees;

    @Column(name = "CLAIM_NOTES")
    private String notes;

    @Column(name = "legal_basis", length = 512)
    private String legalBasis;

    @Column(name = "historical")
    private Boolean historical;

    @Column(name = "total_paid")
    private BigDecimal totalPaid;

    //*******************Relations*****************
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TRANSACTION_CATEGORY_ID")
    private TransactionCategory transactionCategory;

    // Like the relation above and every one below, this is loaded lazily: the target row is read
    // on first access, which needs an open persistence context.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TRANSACTION_CATEGORY_DETAIL_ID")
    private TransactionCategoryDetail transactionCategoryDetail;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "OFFICE_ID")
    private Office office;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "sub_office_id")
    private SubOffice subOffice;


    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TRANSACTION_TYPE_ID")
    private TransactionType transactionType;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLAIM_SOURCE_ID")
    private ClaimSource claimSource;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLAIM_REASON_ID")
    private ClaimReason claimReason;


    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REQUEST_STATUS_ID")
    private RequestStatus requestStatus;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "office_user_position_id")
    private OfficeUserPosition officeUserPosition;



}
