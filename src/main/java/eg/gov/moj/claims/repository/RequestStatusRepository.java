/*
 * Spring Data repository for request statuses, adding an exact lookup by the status code.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.RequestStatus;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RequestStatusRepository extends JpaRepository<RequestStatus, Integer>
{

	/**
	 * Exact match on code; empty when no status has it, an error when several do.
	 */
	@Query( "SELECT rs FROM RequestStatus rs WHERE rs.code = :code" )
	Optional<RequestStatus> findByCode( @Param( "code" ) String code );

}
