/*
 * Orders employees by getStanowisko, then getLataPracy, getNazwisko, getImie and finally
 * getPensja; each later key only breaks ties among the earlier ones.
 */
package org.example;

import java.util.Comparator;

public class PracownikAlternativeComparator implements Comparator<Pracownik> {
    @Override
    public int compare(Pracownik p1, Pracownik p2) {
        int result;

        result = p1.getStanowisko().compareTo(p2.getStanowisko());
        if (result != 0) return result;

        result = Integer.compare(p1.getLataPracy(), p2.getLataPracy());
        if (result != 0) return result;

        result = p1.getNazwisko().compareTo(p2.getNazwisko());
        if (result != 0) return result;

        result = p1.getImie().compareTo(p2.getImie());
        if (result != 0) return result;

        // A zero here makes sorted sets and maps treat the two employees as one element.
        return Double.compare(p1.getPensja(), p2.getPensja());
    }
}
