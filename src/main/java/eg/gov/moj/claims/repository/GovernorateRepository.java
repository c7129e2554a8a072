/*
 * Spring Data repository for governorates, offering only the inherited CRUD, paging and sorting
 * methods.
 */
package eg.gov.moj.claims.repository;

import eg.gov.moj.claims.entity.Governorate;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface GovernorateRepository extends JpaRepository<Governorate, Integer>
{
}
