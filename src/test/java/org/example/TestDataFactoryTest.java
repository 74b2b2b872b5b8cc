/*
 * Checks that TestDataFactory.createTestSet builds the same tree of 3 roots, each with 2
 * subordinates, each with 2 leaves, for every accepted mode, including upper-case "ALT". It also
 * checks that an unknown mode makes both the factory and App.generateStatistics throw
 * IllegalArgumentException with the same message.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TestDataFactoryTest {

    @ParameterizedTest
    @ValueSource(strings = {"none", "natural", "alt", "ALT"})
    void everyModeBuildsThreeRootsWithTwoChildrenWithTwoChildren(String mode) {
        Set<Pracownik> roots = TestDataFactory.createTestSet(mode);
        // The roots come back as a Set, so a count of 3 also shows that no two roots are equal
        // records collapsed into one.
        assertEquals(3, roots.size());
        for (Pracownik root : roots) {
            assertEquals(2, root.getChildren().size());
            for (Pracownik manager : root.getChildren()) {
                assertEquals(2, manager.getChildren().size());
                for (Pracownik leaf : manager.getChildren()) {
                    assertEquals(0, leaf.getChildren().size());
                }
            }
        }
    }

    @Test
    void unknownModeIsRejected() {
        String message = "Argument musi być none, natural lub alt";
        // Both calls are checked against one message string, so changing the wording in one place
        // without the other fails this test.
        assertEquals(message, assertThrows(IllegalArgumentException.class,
                () -> TestDataFactory.createTestSet("hash")).getMessage());
        assertEquals(message, assertThrows(IllegalArgumentException.class,
                () -> App.generateStatistics(Set.of(), "hash")).getMessage());
    }
}
