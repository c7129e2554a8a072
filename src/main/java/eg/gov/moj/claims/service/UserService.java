/*
 * Thin service over UserRepository that lists the users of one office, or an empty list when the
 * office has none.
 */
package eg.gov.moj.claims.service;

import eg.gov.moj.claims.entity.User;
import eg.gov.moj.claims.repository.UserRepository;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class UserService {

    private UserRepository userRepository;

    public List<User> findByOfficeId(Integer officeId) {
        return userRepository.findByOfficeId(officeId);
    }

    public UserService(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
