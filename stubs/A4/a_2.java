// Stand-in for kotlin-reflect's BinaryVersion (R8 name): the version numbers.
package A4;

public abstract class a_2 {
    public final int[] numbers;

    public a_2(int... numbers) {
        this.numbers = numbers;
    }
}
