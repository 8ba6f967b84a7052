#!/usr/bin/env python3
"""Points the support-library class names in an AAR's classes at their androidx names (what Android's
Jetifier does in a Gradle build). SmartRefreshLayout 2.1.0 (io.github.scwang90) ships classes compiled
against android.support.*; this build has androidx only.
Usage: jetify.py CLASSES_JAR CLASSES_DIR  -- rewrites, in CLASSES_DIR, the class files that CLASSES_JAR holds."""
import re, struct, sys, zipfile

MAP = [
    (r'android/support/annotation/', 'androidx/annotation/'),
    (r'android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    (r'android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (r'android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    (r'android/support/v4/view/(NestedScrollingChild|NestedScrollingChildHelper|NestedScrollingParent'
     r'|NestedScrollingParentHelper|ScrollingView|ViewCompat)(?=[;$<]|$)', r'androidx/core/view/\1'),
    (r'android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    (r'android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    (r'android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    (r'android/support/v4/app/(FragmentActivity|FragmentManager|Fragment)(?=[;$<]|$)', r'androidx/fragment/app/\1'),
]
MAP = [(re.compile(p.encode()), r.encode()) for p, r in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Returns the class file with its constant-pool UTF-8 entries remapped."""
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for pat, rep in MAP:
                s = pat.sub(rep, s)
            if b'android/support/' in s:
                print('jetify: unmapped name %r' % s, file=sys.stderr)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


jar, classes = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(jar) as z:
    for name in z.namelist():
        if name.endswith('.class') and b'android/support/' in z.read(name):
            path = classes + '/' + name
            with open(path, 'rb') as fh:
                data = fh.read()
            with open(path, 'wb') as fh:
                fh.write(jetify(data))
