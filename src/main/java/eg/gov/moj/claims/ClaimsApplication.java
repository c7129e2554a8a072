/*
 * Boots the Spring application; component scanning and auto-configuration start from this package
 * and cover the packages below it.
 */
package eg.gov.moj.claims;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ClaimsApplication {

    public static void main(String[] args) {
        SpringApplication.run(ClaimsApplication.class, args);
    }
}
