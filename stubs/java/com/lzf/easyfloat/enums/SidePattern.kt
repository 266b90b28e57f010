// Stand-in for EasyFloat's side patterns (EasyFloat is not served here).
package com.lzf.easyfloat.enums

enum class SidePattern {
    RESULT_HORIZONTAL
}
