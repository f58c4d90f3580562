/*
 * Finds the jar holding H2's driver class on the test class path and checks that readDriverList
 * lists org.h2.Driver in it.
 */
package com.gs.utils.jdbc.driver;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class JdbcDriverManagerUtilTest {

    @Test
    public void listsTheDriverClassOfTheH2Jar() throws Exception {
        File jar = new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        assertTrue(JdbcDriverManagerUtil.readDriverList(jar.getPath()).contains("org.h2.Driver"));
    }
}
