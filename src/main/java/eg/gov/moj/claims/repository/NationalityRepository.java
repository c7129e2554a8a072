/*
 * Spring Data JPA repository for Nationality rows, adding a lookup by the notary code stored on
 * each nationality.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.Nationality;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface NationalityRepository extends JpaRepository<Nationality, Integer>
{

	/**
	 * Returns null when no nationality has this code, and throws when more than one does.
	 */
	@Query( "SELECT n FROM Nationality n WHERE n.notaryCode = :notaryCode" )
	Nationality findByNotaryCode( @Param( "notaryCode" ) String notaryCode );

}
