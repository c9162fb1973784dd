package unnamed;

/**
 * The mapper of the community module that urgent help depends on; it has no layouts here.
 */
public class CommunityDataBinderMapper extends BaseDataBinderMapper {
}
