/*
 * Spring Data repository for offices. It adds a filtered, paged search, whose query orders results
 * by descending id so the newest rows come first, and an exact lookup by Arabic name. For example,
 * governorateId 4 with every other filter null returns only offices in governorate 4, and the
 * arabicName value "Cai" also keeps any name containing it.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.Office;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OfficeRepository extends JpaRepository<Office, Integer>
{
	/**
	 * Each null filter argument switches that filter off; the text filters match as contains.
	 */
	@Query( "SELECT o FROM Office o "
			+ "WHERE (o.governorate.id = :governorateId or :governorateId is null) "
			+ " and (:arabicName is null or o.arabicName like %:arabicName% ) "
			+ " and (:address is null or o.address like %:address% ) "
			+ " and (o.enabled = :enabled or :enabled is null) "
			+ "ORDER BY o.id DESC" )
	Page<Office> findAll(
			@Param( "governorateId" ) Integer governorateId,
			@Param( "arabicName" ) String arabicName,
			@Param( "address" ) String address,
			@Param( "enabled" ) Boolean enabled,
			Pageable pageable );

	/**
	 * Matches the whole Arabic name exactly. The result is empty when no office has the name, and
	 * the query fails when more than one office shares it.
	 */
	@Query( "SELECT o FROM Office o WHERE o.arabicName = :arabicName" )
	Optional<Office> findByArabicName( @Param( "arabicName" ) String arabicName );

}
