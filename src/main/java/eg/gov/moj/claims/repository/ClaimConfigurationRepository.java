/*
 * Spring Data JPA repository for ClaimConfiguration rows with Integer ids, adding one JPQL lookup
 * that returns the row whose key equals the given string.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.ClaimConfiguration;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ClaimConfigurationRepository extends JpaRepository<ClaimConfiguration, Integer>
{

	/**
	 * Returns null when no row has this key, and throws when more than one row matches.
	 */
	@Query( "SELECT c FROM ClaimConfiguration c WHERE c.key = :key" )
	ClaimConfiguration findByKey( @Param( "key" ) String key );

}
