/*
 * An entity with no fields of its own beyond the inherited generated id.
 */
package eg.gov.moj.claims.entity;

import eg.gov.moj.claims.entity.common.JPAEntity;

import javax.persistence.Entity;

import lombok.Data;

@Data
@Entity
public class OfficeUserPosition extends JPAEntity {
}
