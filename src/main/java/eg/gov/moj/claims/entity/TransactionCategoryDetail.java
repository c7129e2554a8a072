/*
 * Lookup entity for table transaction_category_detail, adding a notary_code and a lazy link to its
 * TransactionCategory.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.LookupEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "transaction_category_detail")
@Data
public class TransactionCategoryDetail extends LookupEntity {

    @Column(name = "notary_code")
    private String notaryCode;


    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "transaction_category_id")
    private TransactionCategory transactionCategory;

}
