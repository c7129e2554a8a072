/*
 * Lookup entity that adds only a notary_code column to what LookupEntity already maps.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.LookupEntity;

import javax.persistence.Column;
import javax.persistence.Entity;

import lombok.Data;

@Entity
@Data
public class VerificationType extends LookupEntity {

    @Column(name = "notary_code")
    private String notaryCode;


}
