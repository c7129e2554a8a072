/*
 * A lookup row with only the shared id, Arabic name and enabled flag.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.LookupEntity;

import javax.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class ClaimSource extends LookupEntity {
}
