/*
 * Spring Data JPA repository for ClaimSerial rows, each tied to an office through c.office. It
 * offers a lookup by office id, a full listing and a bulk delete of an office's rows by office id.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.ClaimSerial;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ClaimSerialRepository extends JpaRepository<ClaimSerial, Integer>
{

	/**
	 * Each office must have at most one row or the single-result call throws.
	 */
	@Query( "SELECT c FROM ClaimSerial c WHERE c.office.id = :officeId" )
	ClaimSerial getByOfficeId( @Param( "officeId" ) Integer officeId);

	/**
	 * Returns the same rows as the inherited findAll, written as an explicit JPQL query.
	 */
	@Query( "SELECT c FROM ClaimSerial c" )
	List<ClaimSerial> getAll();

	@Transactional
	@Modifying
	@Query( "DELETE FROM ClaimSerial c WHERE c.office.id = :officeId" )
	void deleteByOfficeId( @Param( "officeId" ) Integer officeId );

}
