/*
 * Runs App.main with standard output captured and checks the whole printout line by line. The
 * expected text comes from nested loops over a tree of 3 roots, each with 2 subordinates, each
 * with 2 leaves. It lists the indented structure first, then a blank line and one statistics line
 * per employee, with the groups ordered managers, then leaves, then roots.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class AppTest {

    @Test
    void mainPrintsStructureThenStatisticsInAltOrder() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, and the finally block restores
        // the real stream even if main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            App.main(new String[0]);
        } finally {
            System.setOut(out);
        }

        String count = ", liczba wszystkich podrzędnych: ";
        List<String> expected = new ArrayList<>(List.of("Struktura danych:"));
        List<String> managers = new ArrayList<>();
        List<String> leaves = new ArrayList<>();
        List<String> roots = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            expected.add("- Pracownik-" + i);
            // A root's total is its 2 direct subordinates plus their 2 × 2 = 4 leaves, giving 6.
            roots.add("Pracownik-" + i + count + 6);
            for (int j = 1; j <= 2; j++) {
                expected.add("  - Subpracownik-" + i + "-" + j);
                managers.add("Subpracownik-" + i + "-" + j + count + 2);
                for (int k = 1; k <= 2; k++) {
                    expected.add("    - Subsubpracownik-" + i + "-" + j + "-" + k);
                    leaves.add("Subsubpracownik-" + i + "-" + j + "-" + k + count + 0);
                }
            }
        }
        expected.addAll(List.of("", "Statystyka liczby elementów podrzędnych:"));
        // Alt order puts Manager before Sprzedawca before Zarzadca.
        expected.addAll(managers);
        expected.addAll(leaves);
        expected.addAll(roots);

        // Splitting on \R accepts both \n and \r\n, and split drops trailing empty strings, so a
        // final newline adds no extra line. The regex reduces each printed Pracownik{...} to its
        // imie, so only names and counts are compared.
        List<String> actual = Arrays.stream(buffer.toString().split("\\R"))
                .map(line -> line.replaceAll("Pracownik\\{imie='([^']*)'[^}]*}", "$1"))
                .toList();
        assertEquals(expected, actual);
    }
}
