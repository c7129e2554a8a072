/*
 * Spring Data JPA queries over Request rows for paged listing, filtered search and lookups of
 * matching transactions. Each paged query pairs a select that fetch-joins associations with a
 * separate count query that repeats the same conditions without the fetches. Most queries also
 * filter on the historical flag, so current and historical requests are read apart. Optional
 * criteria use the form ":param is null or ...", which lets one query serve any mix of supplied
 * filters.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.Request;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RequestRepository extends JpaRepository<Request, Integer>
{
	/**
	 * Pages through requests whose historical flag equals the argument, newest id first. The count
	 * query applies the same flag so page totals match. No associations are fetch-joined here.
	 */
	@Query( value = "SELECT r FROM Request r WHERE r.historical =:historical ORDER BY r.id DESC", 
	countQuery = "SELECT COUNT(r) FROM Request r WHERE r.historical =:historical")
	Page<Request> findAll(Pageable pageable, @Param("historical")Boolean historical);

	/**
	 * Loads one request together with eight associations in a single statement. LEFT joins keep
	 * the request when any of those associations is null. Returns an empty Optional when the id
	 * does not exist.
	 */
	@Query( "SELECT r FROM Request r "
			+ "LEFT JOIN FETCH r.transactionCategory "
			+ "LEFT JOIN FETCH r.office "
			+ "LEFT JOIN FETCH r.transactionType "
			+ "LEFT JOIN FETCH r.claimSource "
			+ "LEFT JOIN FETCH r.requestStatus "
			+ "LEFT JOIN FETCH r.claimReason "
			+ "LEFT JOIN FETCH r.transactionCategoryDetail "
			+ "LEFT JOIN FETCH r.subOffice "
			+ " WHERE r.id = :id" )
	Optional<Request> findFullRequestById( @Param( "id" ) Integer id);

	/**
	 * Overrides the inherited paged findAll so that office, transaction type and sub-office arrive
	 * with each page. It applies no historical filter, so every request is listed. The count query
	 * is kept plain, without the fetches.
	 */
	@Override
	@Query( value = "SELECT r FROM Request r "
			+ "LEFT JOIN FETCH r.office "
			+ "LEFT JOIN FETCH r.transactionType "
			+ "LEFT JOIN FETCH r.subOffice "
			+ "ORDER BY r.id DESC", 
			countQuery = "SELECT COUNT(r) FROM Request r")
	Page<Request> findAll( Pageable pageable );

	/**
	 * Each String filter matches as a substring through LIKE %value% and is skipped when null; for
	 * example serialNumber "12" matches "A-123". Office and status ids match exactly when given.
	 * statusCodes and historical have no null escape, so only requests whose status code is in the
	 * list and whose flag equals historical are returned. The count query repeats every condition
	 * and must be edited in step with the select.
	 */
	@Query( value = " SELECT r FROM Request r "
			+ "LEFT JOIN FETCH r.office LEFT JOIN FETCH r.requestStatus rStatus "
			+ "LEFT JOIN FETCH r.transactionCategory LEFT JOIN FETCH r.transactionCategoryDetail LEFT JOIN FETCH r.transactionType LEFT JOIN FETCH r.claimSource LEFT JOIN FETCH r.claimReason LEFT JOIN FETCH r.subOffice "
			+ "where (r.office.id = :officeId or :officeId is null ) "
			+ " and (r.requestStatus.id =:requestStatusId or :requestStatusId is null) and ( :serialNumber is null or r.serialNumber like %:serialNumber% ) "
			+ " and (r.requestStatus.code IN :statusCodes) "
			+ " and (:sourceNumber is null or r.sourceNumber like %:sourceNumber% )"
			+ " and (:transactionNumber is null or r.transactionNumber like %:transactionNumber% )"
			+ " and ( :transactionCategory is NULL OR r.transactionCategory.arabicName like %:transactionCategory%)"
			+ " and (:transactionLitter IS NULL OR r.transactionLitter like %:transactionLitter% )"
			+ " and (:transactionYear IS NULL OR r.transactionYear like %:transactionYear% )"
			+ " and (cast(:transactionDate as date) IS NULL OR r.transactionDate =:transactionDate ) "
			+ " and (r.historical=:historical)"
			+ "ORDER BY r.id DESC", 
			countQuery = " SELECT count(r) "
					+ "FROM Request r where "
					+ "(r.office.id = :officeId or :officeId is null ) "
					+ " and (r.requestStatus.id =:requestStatusId or :requestStatusId is null) and"
					+ " (:serialNumber is null or r.serialNumber like %:serialNumber% ) "
					+ " and (r.requestStatus.code IN :statusCodes) "
					+ " and (:sourceNumber is null or r.sourceNumber like %:sourceNumber% )"
					+ " and (:transactionNumber is null or r.transactionNumber like %:transactionNumber% )"
					+ " and (:transactionCategory is NULL OR r.transactionCategory.arabicName like %:transactionCategory% )"
					+ " and (:transactionLitter IS NULL OR r.transactionLitter like %:transactionLitter% )"
					+ " and (:transactionYear IS NULL OR r.transactionYear like %:transactionYear%)"
					+ " and (cast(:transactionDate as date) IS NULL OR r.transactionDate =:transactionDate ) "
					+ " and (r.historical=:historical)" )
	Page<Request> findBySerialAndStatusAndOffice( 
			@Param( "serialNumber" ) String serialNumber, 
			@Param( "requestStatusId" ) Integer requestStatusId, 
			@Param( "officeId" ) Integer officeId, 
			@Param( "sourceNumber" ) String sourceNumber,
			@Param( "transactionCategory" ) String transactionCategory,
			@Param( "transactionNumber" ) String transactionNumber, 
			@Param( "transactionLitter" ) String transactionLitter,
			@Param( "transactionYear" ) String transactionYear, 
			@Param( "transactionDate" ) Date transactionDate, 
			@Param( "statusCodes" ) List<String> statusCodes, 
			Pageable pageable,
			@Param("historical")Boolean historical );

	/**
	 * Same search as the overload above but without the status-code filter, so requests of any
	 * status pass. Java selects this overload by its parameter list, which has no statusCodes.
	 */
	@Query( value = " SELECT r FROM Request r "
			+ "LEFT JOIN FETCH r.office LEFT JOIN FETCH r.requestStatus rStatus  LEFT JOIN FETCH r.transactionCategory LEFT JOIN FETCH r.transactionCategoryDetail LEFT JOIN FETCH r.transactionType LEFT JOIN FETCH r.claimSource LEFT JOIN FETCH r.claimReason LEFT JOIN FETCH r.subOffice "
			+ " where (r.office.id = :officeId or :officeId is null ) "
			+ " and (r.requestStatus.id =:requestStatusId or :requestStatusId is null) and ( :serialNumber is null or r.serialNumber like %:serialNumber% ) "
			+ " and (:sourceNumber is null or r.sourceNumber like %:sourceNumber% )"
			+ " and ( :transactionNumber is null or r.transactionNumber like %:transactionNumber% ) "
			+ " and ( :transactionCategory is NULL OR r.transactionCategory.arabicName like %:transactionCategory%)"
			+ " and (:transactionLitter IS NULL OR r.transactionLitter like %:transactionLitter% )"
			+ " and (:transactionYear IS NULL OR r.transactionYear like %:transactionYear% ) "
			+ " and (cast(:transactionDate as date) IS NULL OR r.transactionDate =:transactionDate ) "
			+ " and (r.historical=:historical)"
			+ " ORDER BY r.id DESC", 
			countQuery = " SELECT count(r) "
					+ "FROM Request r "
					+ "where (r.office.id = :officeId or :officeId is null ) "
					+ " and (r.requestStatus.id =:requestStatusId or :requestStatusId is null) and"
					+ " (:serialNumber is null or r.serialNumber like %:serialNumber% ) "
					+ " and (:sourceNumber is null or r.sourceNumber like %:sourceNumber% )"
					+ " and ( :transactionNumber is null or r.transactionNumber like %:transactionNumber% ) "
					+ " and ( :transactionCategory is NULL OR r.transactionCategory.arabicName like %:transactionCategory%)"
					+ " and (:transactionLitter IS NULL OR r.transactionLitter like %:transactionLitter% )"
					+ " and (:transactionYear IS NULL OR r.transactionYear like %:transactionYear% ) "
					+ " and (cast(:transactionDate as date) IS NULL OR r.transactionDate =:transactionDate ) "
					+ " and (r.historical=:historical) " )
	Page<Request> findBySerialAndStatusAndOffice( 
			@Param( "serialNumber" ) String serialNumber, 
			@Param( "requestStatusId" ) Integer requestStatusId, 
			@Param( "officeId" ) Integer officeId, 
			@Param( "sourceNumber" ) String sourceNumber,
			@Param( "transactionCategory" ) String transactionCategory,
			@Param( "transactionNumber" ) String transactionNumber, 
			@Param( "transactionLitter" ) String transactionLitter,
			@Param( "transactionYear" ) String transactionYear, 
			@Param( "transactionDate" ) Date transactionDate,
			Pageable pageable,
			@Param("historical")Boolean historical );

	/**
	 * Matches transaction number and year exactly, not through LIKE. Litter and category narrow
	 * the match only when non-null. A non-null serialNumber leaves out the request with that
	 * serial, and it also leaves out rows whose serial is null, because comparing null yields no
	 * match.
	 */
	@Query( "SELECT r FROM Request r "
			+ "LEFT JOIN FETCH r.transactionCategory LEFT JOIN FETCH r.transactionCategoryDetail LEFT JOIN FETCH r.office LEFT JOIN FETCH r.transactionType LEFT JOIN FETCH r.claimSource LEFT JOIN FETCH r.requestStatus LEFT JOIN FETCH r.claimReason LEFT JOIN FETCH r.subOffice "
			+ " WHERE "
			+ "(r.transactionNumber = :transactionNumber) "
			+ "AND (r.transactionYear  = :transactionYear) "
			+ "AND (r.transactionLitter = :transactionLitter OR :transactionLitter IS NULL ) "
			+ "AND (r.serialNumber != :serialNumber OR :serialNumber IS NULL) "
			+ " AND (r.transactionCategory.arabicName =:transactionCategory or :transactionCategory is null) "
			+ " AND (r.historical=:historical) " )
	List<Request> findByTransactionNumberAndYearAndLitter( 
			@Param( "transactionCategory" ) String transactionCategory,
			@Param( "transactionNumber" ) String transactionNumber,
			@Param( "transactionYear" ) String transactionYear, 
			@Param( "transactionLitter" ) String transactionLitter, 
			@Param( "serialNumber" ) String serialNumber, 
			@Param("historical") Boolean historical);
	
	/**
	 * Like the lookup above, but the claim source id is required and exact, no serial is excluded
	 * and nothing is fetch-joined. A null claimSourceId or historical matches no row.
	 */
	@Query( "SELECT r FROM Request r "
			+ " WHERE "
			+ "(r.transactionNumber = :transactionNumber) "
			+ "AND (r.transactionYear  = :transactionYear) "
			+ "AND (r.transactionLitter = :transactionLitter OR :transactionLitter IS NULL  ) "
			+ "AND (r.claimSource.id =:claimSourceId) "
			+ " AND (r.historical=:historical) "
			)
	List<Request> findAllByTransactionNumberAndClaimSource( 
			@Param( "transactionNumber" ) String transactionNumber, 
			@Param( "transactionYear" ) String transactionYear, 
			@Param( "transactionLitter" ) String transactionLitter,
			@Param( "claimSourceId" ) Integer claimSourceId,
			@Param("historical") Boolean historical );

	/**
	 * Returns an empty Optional when no request has this serial, and throws when two or more share
	 * it.
	 */
	@Query("SELECT r FROM Request r WHERE r.serialNumber =:serialNumber")
	Optional<Request> checkBySerialNumber( @Param( "serialNumber" ) String serialNumber );

	/**
	 * Lists every request of the office, current and historical alike, since no historical filter
	 * is applied.
	 */
	@Query("SELECT r FROM Request r WHERE r.office.id = :officeId")
	List<Request> findByOfficeId( @Param( "officeId" ) Integer officeId );

}
