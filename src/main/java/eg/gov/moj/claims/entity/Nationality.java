/*
 * Lookup entity that adds only a notary_code column to the fields inherited from LookupEntity.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.LookupEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class Nationality extends LookupEntity {

    @Column(name = "notary_code")
    private String notaryCode;

}
