/*
 * Spring Data JPA repository for VerificationType rows, adding a single lookup that finds a
 * verification type by its notary code.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.VerificationType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface VerificationTypeRepository extends JpaRepository<VerificationType, Integer>
{

	/**
	 * Returns null when no verification type has this code, and throws when more than one matches.
	 */
	@Query( "SELECT vt FROM VerificationType vt WHERE vt.notaryCode = :notaryCode" )
	VerificationType findByNotaryCode( @Param( "notaryCode" ) String notaryCode );

}
