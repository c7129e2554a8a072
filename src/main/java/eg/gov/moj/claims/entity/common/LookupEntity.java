/*
 * Adds the Arabic name and enabled flag that every lookup entity shares.
 */
package eg.gov.moj.claims.entity.common;

import javax.persistence.MappedSuperclass;

import lombok.Data;

@Data
@MappedSuperclass
public abstract class LookupEntity extends JPAEntity {

    private String arabicName;

    private Boolean enabled;
}
