/*
 * A persisted key and value pair, looked up by its key.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.JPAEntity;

import javax.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class ClaimConfiguration extends JPAEntity {

    private String key;

    private String value;
}
