/*
 * Declares no mapping of its own; everything comes from BaseDataBinderMapper.
 */
package unnamed;

public class CommunityDataBinderMapper extends BaseDataBinderMapper {
}
