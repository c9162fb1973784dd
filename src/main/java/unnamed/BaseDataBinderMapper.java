package unnamed;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The mapper of a module that urgent help depends on; it has no layouts here.
 */
public class BaseDataBinderMapper extends MergedDataBinderMapper {
}
