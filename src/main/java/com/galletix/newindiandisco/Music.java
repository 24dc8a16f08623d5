/*
 * Holds the static table of raw track resource ids and a plain model whose name labels a list row.
 */
package com.galletix.newindiandisco;

public class Music {
    /**
     * Array order is row order: row 0 plays in1 and row 28 plays in29.
     */
    public static int[] Musics = new int[]{
            R.raw.in1,
            R.raw.in2,
            R.raw.in3,
            R.raw.in4,
            R.raw.in5,
            R.raw.in6,
            R.raw.in7,
            R.raw.in8,
            R.raw.in9,
            R.raw.in10,
            R.raw.in11,
            R.raw.in12,
            R.raw.in13,
            R.raw.in14,
            R.raw.in15,
            R.raw.in16,
            R.raw.in17,
            R.raw.in18,
            R.raw.in19,
            R.raw.in20,
            R.raw.in21,
            R.raw.in22,
            R.raw.in23,
            R.raw.in24,
            R.raw.in25,
            R.raw.in26,
            R.raw.in27,
            R.raw.in28,
            R.raw.in29
    };

    private String name;

    public String getName() {
        return name;
    }

    public Music() {
    }

    /**
     * Only this constructor sets name; the no-argument one leaves it null.
     */
    public Music(String name) {
        this.name = name;

    }


}
