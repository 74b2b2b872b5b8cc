/*
 * Checks both orderings by inserting records into TreeSets in scrambled order and reading them
 * back. It also checks recursive grayscale conversion on JPEGs written to a temporary directory,
 * with one subordinate whose photo is missing.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PracownikTest {

    /**
     * Takes nazwisko before imie, the reverse of the constructor, so arguments read in
     * natural-order priority; records have no subordinates.
     */
    private static Pracownik p(String nazwisko, String imie, int lataPracy, String stanowisko, double pensja) {
        return new Pracownik(imie, nazwisko, lataPracy, pensja, stanowisko, Set.of(), "brak.jpg");
    }

    /**
     * Each entry wins on one field while every less significant field goes the other way. A copy
     * of the first, equal in all five fields, is a duplicate in the sorted set and in a HashSet.
     */
    private static void assertSortsAsListed(Set<Pracownik> set, Pracownik... expected) {
        List<Pracownik> all = new ArrayList<>(List.of(expected));
        // Inserting in reverse makes the set do the sorting rather than just keep insertion order.
        Collections.reverse(all);
        Pracownik first = expected[0];
        // compareTo returns 0 for this copy, so the TreeSet keeps the original, and the HashSet
        // size check shows equals and hashCode agree with it.
        all.add(p(first.getNazwisko(), first.getImie(), first.getLataPracy(), first.getStanowisko(), first.getPensja()));
        set.addAll(all);
        assertEquals(List.of(expected), new ArrayList<>(set));
        assertEquals(expected.length, new HashSet<>(all).size());
    }

    @Test
    void bothOrderingsRankTheFieldsInTheirOwnOrder() {
        // natural: nazwisko, imie, lataPracy, stanowisko, pensja
        assertSortsAsListed(new TreeSet<>(), p("A", "B", 2, "B", 2), p("A", "B", 2, "B", 3),
                p("A", "B", 2, "C", 1), p("A", "B", 3, "A", 1), p("A", "C", 1, "A", 1), p("B", "A", 1, "A", 1));
        // alt: stanowisko, lataPracy, nazwisko, imie, pensja
        assertSortsAsListed(new TreeSet<>(new PracownikAlternativeComparator()), p("B", "B", 2, "A", 2),
                p("B", "B", 2, "A", 3), p("B", "C", 2, "A", 1), p("C", "A", 2, "A", 1), p("A", "A", 3, "A", 1),
                p("A", "A", 1, "B", 1));
    }

    @Test
    void makeImageBlackAndWhiteConvertsOwnAndChildPhotosAndReportsMissingOne(@TempDir Path dir) throws IOException {
        File parentImage = colourImage(dir.resolve("1.jpg"));
        File childImage = colourImage(dir.resolve("2.jpg"));
        String missing = dir.resolve("3.jpg").toString();
        Pracownik child = new Pracownik("Dziecko", "D", 1, 1.0, "S", Set.of(), childImage.getPath());
        // Points to a file that is never created, so its read fails; the test checks that the path
        // is printed and that the sibling's photo is still converted.
        Pracownik lost = new Pracownik("Brak", "B", 1, 1.0, "S", Set.of(), missing);
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            new Pracownik("Rodzic", "R", 2, 2.0, "Z", Set.of(child, lost), parentImage.getPath()).makeImageBlackAndWhite();
        } finally {
            System.setOut(out);
        }

        assertTrue(buffer.toString().contains(missing), buffer.toString());
        for (File file : List.of(parentImage, childImage)) {
            BufferedImage image = ImageIO.read(file);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    Color c = new Color(image.getRGB(x, y));
                    // A source pixel such as (200, 0, 0) has unequal channels, so equal red, green
                    // and blue after reading the file back show it was rewritten in grayscale.
                    assertTrue(c.getRed() == c.getGreen() && c.getGreen() == c.getBlue(), file + " " + c);
                }
            }
        }
    }

    private static File colourImage(Path path) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // Red stays at 200 while green reaches 210 and blue 140, so every pixel starts out
                // coloured.
                image.setRGB(x, y, new Color(200, 30 * x, 20 * y).getRGB());
            }
        }
        ImageIO.write(image, "jpg", path.toFile());
        return path.toFile();
    }
}
