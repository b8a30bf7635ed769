#!/usr/bin/env python3
"""Links the sources that are in the build into target/src, where both compilers read them.

Each build/parts/*.txt lists, one a line, folders or files under src/main/java that are in the
build (a folder brings every .java and .kt below it); a line `- path` leaves a folder or file
out again; `#` starts a comment. The files of the first commit that no list names stay out of
the build (the README names them, with why).
"""
import glob, os, shutil, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'target', 'src')


def expand(rel):
    path = os.path.join(SRC, rel)
    if os.path.isfile(path):
        return {rel}
    if not os.path.isdir(path):
        sys.exit(f'build/parts: no such folder or file: src/main/java/{rel}')
    found = set()
    for d, _, files in os.walk(path):
        for f in files:
            if f.endswith(('.java', '.kt')):
                found.add(os.path.relpath(os.path.join(d, f), SRC))
    return found


def main():
    keep, drop = set(), set()
    for part in sorted(glob.glob(os.path.join(ROOT, 'build', 'parts', '*.txt'))):
        for line in open(part):
            line = line.split('#')[0].strip()
            if line.startswith('-'):
                drop |= expand(line[1:].strip().rstrip('/'))
            elif line:
                keep |= expand(line.rstrip('/'))
    shutil.rmtree(OUT, ignore_errors=True)
    for rel in sorted(keep - drop):
        dest = os.path.join(OUT, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(SRC, rel), dest)
    print(f'sources: {len(keep - drop)} files in the build')


if __name__ == '__main__':
    main()
