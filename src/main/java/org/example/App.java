/*
 * Builds a three-level employee tree in the collection kind chosen by mode, prints it as an
 * indented outline, then prints every employee with the number of people below it. Finally it
 * calls makeImageBlackAndWhite on each top-level employee. The same mode string picks both the
 * sets inside the tree and the statistics map, so both follow one ordering rule.
 */
package org.example;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class App {

    public static void main(String[] args) {
        String mode = "alt";

        Set<Pracownik> data;
        // Only tree building is guarded: an unknown mode stops here, so the later createMap call
        // with the same mode cannot throw.
        try {
            data = TestDataFactory.createTestSet(mode);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            return;
        }

        System.out.println("Struktura danych:");
        printStructure(data, 0);

        System.out.println("\nStatystyka liczby elementów podrzędnych:");
        Map<Pracownik, Integer> stats = generateStatistics(data, mode);
        printStatistics(stats);

        for (Pracownik pracownik : data) {
            pracownik.makeImageBlackAndWhite();
        }
    }

    public static void printStructure(Set<Pracownik> pracownicy, int level) {
        for (Pracownik pracownik : pracownicy) {
            // Indent is two spaces per level. Recursion stops at employees whose child set is
            // empty.
            System.out.println("  ".repeat(level) + "- " + pracownik);
            printStructure(pracownik.getChildren(), level + 1);
        }
    }

    public static Map<Pracownik, Integer> generateStatistics(Set<Pracownik> pracownicy, String mode) {
        Map<Pracownik, Integer> result = createMap(mode);
        fillStatistics(pracownicy, result);
        return result;
    }

    private static void fillStatistics(Set<Pracownik> pracownicy, Map<Pracownik, Integer> result) {
        for (Pracownik pracownik : pracownicy) {
            int count = countAllDescendants(pracownik);
            // Keys come from every level of the tree. put replaces the value of a key the map
            // already holds as equal.
            result.put(pracownik, count);
            fillStatistics(pracownik.getChildren(), result);
        }
    }

    /**
     * Counts each child plus that child's own descendants. With the factory's counts, a top-level
     * employee gives 2 + 2*2 = 6.
     */
    private static int countAllDescendants(Pracownik pracownik) {
        int sum = 0;
        for (Pracownik child : pracownik.getChildren()) {
            sum += 1;
            sum += countAllDescendants(child);
        }
        return sum;
    }

    private static Map<Pracownik, Integer> createMap(String mode) {
        // Lower-casing lets any letter case match. The none map has no defined print order.
        switch (mode.toLowerCase()) {
            case "none":
                return new HashMap<>();
            case "natural":
                return new TreeMap<>();
            case "alt":
                return new TreeMap<>(new PracownikAlternativeComparator());
            default:
                throw new IllegalArgumentException("Argument musi być none, natural lub alt");
        }
    }

    private static void printStatistics(Map<Pracownik, Integer> stats) {
        for (Map.Entry<Pracownik, Integer> entry : stats.entrySet()) {
            System.out.println(entry.getKey() + ", liczba wszystkich podrzędnych: " + entry.getValue());
        }
    }
}
