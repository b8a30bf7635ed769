#!/usr/bin/env python3
"""Puts back into the generated R classes the framework attributes newer than Debian's aapt
(Android 10) that build/aars.py left out of the libraries' declare-styleables (android:lStar and the
like). The libraries' compiled code reads R.styleable.<Styleable>_android_<attr>; without the field
it fails at run time (NoSuchFieldError). Each such attribute gets its id from the platform of
Robolectric (android-all), is put in the styleable's array in id order, and the styleable's index
fields are renumbered to match.
"""
import glob, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
STRIPPED = os.path.join(ROOT, 'target', 'aar', 'stripped-attrs.txt')
GEN = os.path.join(ROOT, 'target', 'generated-sources', 'r')
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))


def framework_ids(names):
    jars = glob.glob(os.path.join(M2, 'org', 'robolectric', 'android-all', '*', 'android-all-*.jar'))
    if not jars:
        return {}
    jar = sorted(jars)[-1]
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = dict(re.findall(r'public static final int (\w+) = (-?\d+);', out))
    return {n: int(ids[n]) for n in names if n in ids}


def patch(path, wanted, ids):
    s = open(path).read()
    changed = False
    for styleable, attrs in wanted.items():
        arr = re.search(r'(public static final int\[\] ' + styleable + r' = \{)([^}]*)(\};)', s)
        if not arr:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', arr.group(2))]
        fields = {m.group(1): int(m.group(2)) for m in
                  re.finditer(r'public static final int ' + styleable + r'_(\w+) = (\d+);', s)}
        by_index = {i: f for f, i in fields.items()}
        entries = [(v, by_index.get(i)) for i, v in enumerate(values)]
        added = [(ids[a], 'android_' + a) for a in attrs if a in ids and 'android_' + a not in fields]
        if not added:
            continue
        entries = sorted(entries + added, key=lambda e: e[0] & 0xffffffff)
        body = '\n            ' + ', '.join('0x%08x' % (v & 0xffffffff) for v, _ in entries) + '\n        '
        s = s[:arr.start(2)] + body + s[arr.end(2):]
        for i, (_, field) in enumerate(entries):
            if field is None:
                continue
            decl = 'public static final int %s_%s = ' % (styleable, field)
            if decl in s:
                s = re.sub(re.escape(decl) + r'\d+;', decl + str(i) + ';', s)
            else:
                s = s.replace(arr.group(1), '%s%d;\n        %s' % (decl, i, arr.group(1)), 1)
        changed = True
    if changed:
        open(path, 'w').write(s)


def main():
    if not os.path.exists(STRIPPED):
        return
    wanted = {}
    for line in open(STRIPPED):
        styleable, attr = line.split()
        wanted.setdefault(styleable, []).append(attr)
    ids = framework_ids({a for attrs in wanted.values() for a in attrs})
    for path in glob.glob(os.path.join(GEN, '**', 'R.java'), recursive=True):
        patch(path, wanted, ids)


if __name__ == '__main__':
    main()
