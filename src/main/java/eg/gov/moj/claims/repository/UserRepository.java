/*
 * Spring Data repository for users, adding a list of the users that belong to one office.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.User;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Integer>
{

	/**
	 * Returns every user of the office in no set order, or an empty list; a null officeId matches
	 * nobody.
	 */
	@Query( "SELECT u FROM User u WHERE u.office.id = :officeId" )
	List<User> findByOfficeId( @Param( "officeId" ) Integer officeId );

}
