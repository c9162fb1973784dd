/*
 * Maps a post's cloud code to its label string resource; labelOf gives ShareLife's label to any
 * code it does not know, so 7 shows as a share post.
 */
package unnamed;

/**
 * The kind of a neighbour post: its code in the cloud and its label.
 */
public enum PostType {
    ShareLife(1, R.string.ty_community_neighbor_type_share),
    SecondHand(2, R.string.ty_community_neighbor_type_trans),
    Help(3, R.string.ty_community_neighbor_type_help);

    private final int code;
    private final int label;

    PostType(int code, int label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public static int labelOf(int code) {
        for (PostType type : values()) {
            if (type.code == code) {
                return type.label;
            }
        }
        return ShareLife.label;
    }
}
