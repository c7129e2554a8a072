/*
 * A lookup office with an address of up to 500 characters, a notary code stored in notary_code,
 * and a governorate fetched lazily through governorate_id.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.LookupEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.Data;

@Data
@Entity
public class Office extends LookupEntity {

    @Column(length = 500)
    private String address;

    @Column(name = "notary_code")
    private String notaryCode;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "governorate_id")
    private Governorate governorate;
}
