/*
 * Builds a fixed hierarchy of 3 top-level employees, each with 2 subordinates that each have 2 of
 * their own. It calls createSet at every level, so all levels use the collection kind chosen by
 * mode. Leaves get an empty set of their own. Image paths are numbered in creation order, which
 * runs bottom-up because each node is built after all of its subordinates.
 */
package org.example;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TestDataFactory {
    public static final int ROOT_COUNT = 3;
    public static final int CHILD_COUNT = 2;
    public static final int GRANDCHILD_COUNT = 2;

    public static Set<Pracownik> createTestSet(String mode) {
        Set<Pracownik> roots = createSet(mode);

        // One counter is shared across all levels. For i=1, the grandchildren of j=1 get 1 and 2
        // and their parent gets 3; j=2 gives 4, 5 and 6; the root gets 7. The full tree reaches
        // 21.
        int nextImageNumber = 1;

        for (int i = 1; i <= ROOT_COUNT; i++) {
            Set<Pracownik> children = createSet(mode);

            for (int j = 1; j <= CHILD_COUNT; j++) {
                Set<Pracownik> grandchildren = createSet(mode);

                for (int k = 1; k <= GRANDCHILD_COUNT; k++) {
                    // In a sorted set, an employee that compares equal to one already added is not
                    // stored, so the tree may hold fewer than these counts.
                    grandchildren.add(
                            new Pracownik(
                                    "Subsubpracownik-" + i + "-" + j + "-" + k,
                                    "Podwładny",
                                    3,
                                    1000.0,
                                    "Sprzedawca",
                                    createSet(mode),
                                    getImagePath(nextImageNumber++)
                            )
                    );
                }

                children.add(
                        new Pracownik(
                                "Subpracownik-" + i + "-" + j,
                                "Władca",
                                6,
                                2000.0,
                                "Manager",
                                grandchildren,
                                getImagePath(nextImageNumber++)
                        )
                );
            }

            roots.add(
                    new Pracownik(
                            "Pracownik-" + i,
                            "Nadwładca",
                            10,
                            100000.0,
                            "Zarzadca",
                            children,
                            getImagePath(nextImageNumber++)
                    )
            );
        }

        return roots;
    }

    private static String getImagePath(int imageNumber) {
        return "assets/" + imageNumber + ".jpg";
    }

    public static Set<Pracownik> createSet(String mode) {
        // An unknown mode throws IllegalArgumentException, which App catches and prints.
        switch (mode.toLowerCase()) {
            case "none":
                return new HashSet<>();
            case "natural":
                return new TreeSet<>();
            case "alt":
                return new TreeSet<>(new PracownikAlternativeComparator());
            default:
                throw new IllegalArgumentException("Argument musi być none, natural lub alt");
        }
    }
}
