/*
 * Spring Data repository for sub-offices. It adds a filtered, paged search and an exact lookup by
 * Arabic name. In the search, officeId 3 and categoryId 7 with the text filters and enabled left
 * null keep only sub-offices of office 3 in category 7, newest id first. Because the category is
 * left-joined, a sub-office without a category passes while categoryId and category are null, but
 * it drops out once either is set, since its c.id and c.arabicName are null.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.SubOffice;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SubOfficeRepository extends JpaRepository<SubOffice, Integer>
{
	/**
	 * Each null filter argument switches that filter off; arabicName and the category's Arabic
	 * name match as contains. The category is joined LEFT, so sub-offices without one stay.
	 */
	@Query( value = "SELECT s FROM SubOffice s LEFT JOIN s.category c "
			+ "WHERE (s.office.id = :officeId or :officeId is null) "
			+ " and (c.id = :categoryId or :categoryId is null) "
			+ " and (:arabicName is null or s.arabicName like %:arabicName% ) "
			+ " and (:category is null or c.arabicName like %:category% ) "
			+ " and (s.enabled = :enabled or :enabled is null) "
			+ "ORDER BY s.id DESC" )
	Page<SubOffice> findAll(
			@Param( "officeId" ) Integer officeId,
			@Param( "categoryId" ) Integer categoryId,
			@Param( "arabicName" ) String arabicName,
			@Param( "category" ) String category,
			@Param( "enabled" ) Boolean enabled,
			Pageable pageable );

	/**
	 * Whole-name match; empty when none match, an error when several sub-offices share the name.
	 */
	@Query( "SELECT s FROM SubOffice s WHERE s.arabicName = :arabicName" )
	Optional<SubOffice> findByArabicName( @Param( "arabicName" ) String arabicName );

}
