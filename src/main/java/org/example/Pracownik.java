/*
 * Holds one employee's record and the set of subordinates beneath them, so a group of these
 * objects forms a tree through the children sets. Ordering, equality and hashing all use the same
 * five scalar fields and ignore children and imagePath, so two records with different subordinates
 * or photos count as one in a sorted set or a hash set. makeImageBlackAndWhite walks the tree
 * depth-first and converts each node's photo before visiting its subordinates.
 */
package org.example;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * An employee with the set of subordinates under them. Natural order is nazwisko, imie,
 * lataPracy, stanowisko, then pensja; it returns 0 only when all five match, like equals.
 */
public class Pracownik implements Comparable<Pracownik> {
    private final String imie;
    private final String nazwisko;
    private final int lataPracy;
    private final double pensja;
    private final String stanowisko;
    /**
     * Kept as the very reference the caller passed and handed out unchanged by getChildren;
     * makeImageBlackAndWhite iterates it, so it must not be null.
     */
    private final Set<Pracownik> children;
    private final String imagePath;

    public Pracownik(String imie, String nazwisko, int lataPracy, double pensja, String stanowisko,
                     Set<Pracownik> children, String imagePath) {
        this.imie = imie;
        this.nazwisko = nazwisko;
        this.lataPracy = lataPracy;
        this.pensja = pensja;
        this.stanowisko = stanowisko;
        this.children = children;
        this.imagePath = imagePath;
    }

    public String getImie() {
        return imie;
    }

    public String getNazwisko() {
        return nazwisko;
    }

    public int getLataPracy() {
        return lataPracy;
    }

    public double getPensja() {
        return pensja;
    }

    public String getStanowisko() {
        return stanowisko;
    }

    public Set<Pracownik> getChildren() {
        return children;
    }

    /**
     * Rewrites the photo at imagePath in grayscale as a JPEG, then does the same for every
     * subordinate. A photo that can't be read is reported and skipped.
     */
    public void makeImageBlackAndWhite() {
        try {
            // A path that doesn't exist makes ImageIO.read throw an IOException, while a file no
            // installed reader can decode makes it return null, and the next check sends that case
            // to the same report.
            BufferedImage image = ImageIO.read(new File(imagePath));
            if (image == null) {
                throw new IOException(imagePath);
            }
            // Drawing the colour image onto a TYPE_BYTE_GRAY canvas reduces each pixel to a single
            // gray level.
            BufferedImage gray = new BufferedImage(image.getWidth(), image.getHeight(),
                    BufferedImage.TYPE_BYTE_GRAY);
            gray.getGraphics().drawImage(image, 0, 0, null);
            // Overwrites the source file in place as JPEG, whatever format it was read from.
            ImageIO.write(gray, "jpg", new File(imagePath));
        } catch (IOException e) {
            System.out.println("Nie można przetworzyć obrazu: " + imagePath);
        }
        // The loop sits outside the try, so subordinates are still processed after this node's
        // photo fails.
        for (Pracownik child : children) {
            child.makeImageBlackAndWhite();
        }
    }

    @Override
    public int compareTo(Pracownik other) {
        int result;

        // String.compareTo compares UTF-16 code units, so upper-case letters sort before
        // lower-case ones, for example "Z" before "a".
        result = nazwisko.compareTo(other.nazwisko);
        if (result != 0) return result;

        result = imie.compareTo(other.imie);
        if (result != 0) return result;

        result = Integer.compare(lataPracy, other.lataPracy);
        if (result != 0) return result;

        result = stanowisko.compareTo(other.stanowisko);
        if (result != 0) return result;

        // Double.compare ranks -0.0 below 0.0 and treats NaN as equal to itself, the same rule
        // equals applies to pensja.
        return Double.compare(pensja, other.pensja);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pracownik)) return false;
        Pracownik other = (Pracownik) o;
        return lataPracy == other.lataPracy
                && Double.compare(pensja, other.pensja) == 0
                && imie.equals(other.imie)
                && nazwisko.equals(other.nazwisko)
                && stanowisko.equals(other.stanowisko);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals checks, so records that are equal also share a hash
        // code.
        return Objects.hash(imie, nazwisko, lataPracy, pensja, stanowisko);
    }

    @Override
    public String toString() {
        return "Pracownik{imie='" + imie + "', nazwisko='" + nazwisko + "', lataPracy=" + lataPracy
                + ", pensja=" + pensja + ", stanowisko='" + stanowisko + "'}";
    }
}
