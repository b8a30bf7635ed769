#!/usr/bin/env python3
"""Puts the Android libraries (AARs) named in build/aars.txt on Maven's class path.

Maven puts no AAR on a class path. This script resolves the libraries of build/aars.txt
with their dependencies (highest version wins, as Gradle does) into the local repository,
and joins each AAR's classes.jar (and libs/*.jar) and the plain jars they bring into one jar,
target/aar/android-libs.jar, which pom.xml puts on the class path. The AARs' resources and
manifest packages are unpacked to target/aar/ for aapt (build/aapt.sh).

It runs in Maven's validate phase; it does nothing when aars.txt has not changed.
"""
import hashlib, io, os, re, shutil, subprocess, sys, tempfile, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
LIST = os.path.join(ROOT, 'build', 'aars.txt')
OUT = os.path.join(ROOT, 'target', 'aar')
JAR = os.path.join(OUT, 'android-libs.jar')
# Put on the class path by pom.xml itself, at its own versions.
SKIP_JAR = re.compile(r'^(org\.jetbrains\.kotlinx:kotlinx-coroutines-.*)$')
# Provided by pom.xml itself (android-all holds the platform; Kotlin's own version is pom.xml's).
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains\.kotlin:kotlin-reflect|com\.google\.android:android|org\.robolectric:.*)$')


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]


def local(g, a, v, ext):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')


def mvn_resolve(coords):
    """Downloads the given (g, a, v, type) into the local repository; returns those that failed."""
    coords = [c for c in coords if not os.path.exists(local(c[0], c[1], c[2], 'pom' if c[3] == 'pom' else c[3]))]
    if not coords:
        return []
    # one pom can't hold a group:artifact twice (Maven keeps one): resolve repeated ones in later rounds
    firsts = list({(g, a, t): (g, a, v, t) for g, a, v, t in reversed(coords)}.values())
    if len(firsts) < len(coords):
        return mvn_resolve(firsts) + mvn_resolve([c for c in coords if c not in firsts])
    with tempfile.TemporaryDirectory() as tmp:
        deps = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>'
            f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
            for g, a, v, t in coords)
        with open(os.path.join(tmp, 'pom.xml'), 'w') as f:
            f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>'
                    f'<version>1</version><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-q', '-B', 'dependency:resolve', '-DexcludeTransitive=true'], cwd=tmp,
                           capture_output=True, text=True)
        if r.returncode == 0:
            # one batch holds one version of a name (Maven keeps one): fetch the others alone
            rest = [c for c in coords if not os.path.exists(local(c[0], c[1], c[2], 'pom' if c[3] == 'pom' else c[3]))]
            return [f for c in rest for f in mvn_resolve([c])] if len(coords) > 1 else rest
    if len(coords) == 1:
        return coords
    failed = []
    for c in coords:  # find the ones that fail
        failed += mvn_resolve([c])
    return failed


def text(el, tag, ns):
    x = el.find(ns + tag)
    return x.text.strip() if x is not None and x.text else None


def read_pom(g, a, v):
    """(packaging, [(g, a, v, type)]) of the compile and runtime dependencies."""
    path = local(g, a, v, 'pom')
    root = ET.parse(path).getroot()
    ns = root.tag[:root.tag.index('}') + 1] if root.tag.startswith('{') else ''
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    pe = root.find(ns + 'properties')
    if pe is not None:
        for p in pe:
            props[p.tag[len(ns):]] = (p.text or '').strip()
    managed = {}
    dm = root.find(f'{ns}dependencyManagement/{ns}dependencies')
    for d in (dm if dm is not None else []):
        managed[(text(d, 'groupId', ns), text(d, 'artifactId', ns))] = text(d, 'version', ns)
    deps = []
    de = root.find(ns + 'dependencies')
    for d in (de if de is not None else []):
        if text(d, 'optional', ns) == 'true' or (text(d, 'scope', ns) or 'compile') not in ('compile', 'runtime'):
            continue
        dg, da = text(d, 'groupId', ns), text(d, 'artifactId', ns)
        dv = text(d, 'version', ns) or managed.get((dg, da))
        if dv is None:
            print(f'aars: no version for {dg}:{da} in {g}:{a}:{v}', file=sys.stderr)
            continue
        dv = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), dv)
        dv = dv.strip('[]').split(',')[0]
        deps.append((dg, da, dv, text(d, 'type', ns) or 'jar'))
    return text(root, 'packaging', ns) or 'jar', deps


def resolve(roots):
    best, packaging, seen = {}, {}, set()
    frontier = roots
    while frontier:
        failed = mvn_resolve([(g, a, v, 'pom') for g, a, v in frontier])
        for f in failed:
            print(f'aars: not served: {f[0]}:{f[1]}:{f[2]}', file=sys.stderr)
        nxt = []
        for g, a, v in frontier:
            if (g, a, v, 'pom') in failed:
                continue
            seen.add((g, a, v))
            pk, deps = read_pom(g, a, v)
            packaging[(g, a, v)] = pk
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
            for dg, da, dv, _ in deps:
                if SKIP.match(f'{dg}:{da}'):
                    continue
                if (dg, da) in best and vkey(best[(dg, da)]) >= vkey(dv):
                    continue
                if (dg, da, dv) not in seen and (dg, da, dv) not in nxt:
                    nxt.append((dg, da, dv))
        frontier = nxt
    # a version may have been raised after a lower one's dependencies were read: only the winners count
    return {(g, a, v): packaging[(g, a, v)] for (g, a), v in best.items()}


def main():
    roots = []
    for line in open(LIST):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')
            roots.append((g, a, v))
    stamp = hashlib.sha1(open(LIST, 'rb').read() + open(__file__, 'rb').read()).hexdigest()
    out_stamp = os.path.join(OUT, 'stamp')
    if os.path.exists(JAR) and os.path.exists(out_stamp) and open(out_stamp).read() == stamp:
        return
    libs = resolve(roots)
    # winners may need their own dependencies read again (raised versions)
    while True:
        more = resolve(list(libs))
        if set(more) == set(libs):
            break
        libs = more
    arts = []
    for (g, a, v), pk in sorted(libs.items()):
        if pk in ('aar',):
            arts.append((g, a, v, 'aar'))
        elif pk != 'pom' or os.path.exists(local(g, a, v, 'jar')):
            arts.append((g, a, v, 'jar'))
    failed = mvn_resolve(arts)
    for g, a, v, t in failed:  # packaging 'pom' that has a jar after all, or an aar that says jar
        alt = 'aar' if t == 'jar' else 'jar'
        if mvn_resolve([(g, a, v, alt)]):
            print(f'aars: no artifact for {g}:{a}:{v}', file=sys.stderr)
        else:
            arts.append((g, a, v, alt))
    arts = [x for x in arts if x not in failed]
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(os.path.join(OUT, 'res'))
    packages, seen_entries = [], set()
    with zipfile.ZipFile(JAR + '.tmp', 'w', zipfile.ZIP_DEFLATED) as fat:
        services = {}

        def add_jar(data):
            with zipfile.ZipFile(io.BytesIO(data)) as j:
                for n in j.namelist():
                    if n.startswith('META-INF/services/') and not n.endswith('/'):
                        services[n] = services.get(n, b'') + j.read(n) + b'\n'
                    elif n.endswith('/') or n in seen_entries or (
                            n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                        continue
                    else:
                        seen_entries.add(n)
                        fat.writestr(n, j.read(n))
        for g, a, v, t in arts:
            if t == 'jar':
                if not SKIP_JAR.match(f'{g}:{a}'):
                    add_jar(open(local(g, a, v, 'jar'), 'rb').read())
                continue
            with zipfile.ZipFile(local(g, a, v, 'aar')) as z:
                names = z.namelist()
                for n in names:
                    if n == 'classes.jar' or n.startswith('libs/') and n.endswith('.jar'):
                        add_jar(z.read(n))
                # Debian's aapt stops at Android 10 (API 29): resources for later levels stay out
                level = lambda n: int((re.search(r'-v(\d+)/', n) or [0, 0])[1])
                unlevelled = lambda n: re.sub(r'-v\d+/', '/', n)
                files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
                res = {n: n for n in files if level(n) <= 29}
                # but a layout that only later levels have (Glance's layout-v31/box_start_top …) comes in
                # without its level, the highest level's copy, so that each layout the library uses exists
                early = {unlevelled(n) for n in res}
                for n in sorted((n for n in files if level(n) > 29 and n.startswith('res/layout')), key=level):
                    if unlevelled(n) not in early:
                        res[unlevelled(n)] = n
                macros = {}
                for n in res.values():
                    if n.endswith('.xml') and '/values' in n:
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
                if res:
                    rd = os.path.join(OUT, 'res', f'{g}_{a}')
                    for dest, n in res.items():
                        p = os.path.join(rd, dest[4:])
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(for_aapt(z.read(n), macros) if n.endswith('.xml') else z.read(n))
                    m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
                    if m:
                        packages.append(m.group(1).decode())
        for n, data in services.items():
            fat.writestr(n, data)
    os.replace(JAR + '.tmp', JAR)
    open(os.path.join(OUT, 'packages.txt'), 'w').write('\n'.join(sorted(set(packages))) + '\n')
    open(os.path.join(OUT, 'libraries.txt'), 'w').write(''.join(f'{g}:{a}:{v}\n' for g, a, v, t in arts))
    open(os.path.join(OUT, 'stripped-attrs.txt'), 'w').write(''.join(f'{n} {a}\n' for n, a in sorted(STRIPPED)))
    open(os.path.join(OUT, 'stamp'), 'w').write(stamp)
    print(f'aars: {len(arts)} libraries in target/aar/android-libs.jar, {len(packages)} resource packages')


FRAMEWORK_ATTRS = None
# (styleable, framework attribute) pairs left out of declare-styleables for aapt; build/rpatch.py
# puts them back into the generated R classes, which the libraries' code reads.
STRIPPED = set()
FRAMEWORK_RES = set()


def for_aapt(xml, macros={}):
    """Debian's aapt (Android 10) knows neither `<id name=..>`, `<macro>` nor the framework attributes
    added after API 29, nor a format given again to a framework attribute: write the first as
    `<item type="id">`, put each macro's value in place of `@macro/name`, leave the others out."""
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        dump = subprocess.run(['aapt', 'dump', 'resources', '/usr/share/android-framework-res/framework-res.apk'],
                              capture_output=True, text=True).stdout
        FRAMEWORK_ATTRS = set(re.findall(r'android:attr/(\w+)', dump))
        FRAMEWORK_RES.update(re.findall(r'android:(\w+/\w+)', dump))
    s = xml.decode('utf-8')
    for name, body in re.findall(r'<declare-styleable name="([^"]+)"\s*>(.*?)</declare-styleable>', s, re.S):
        for attr in re.findall(r'<attr (?:format="[^"]*" )?name="android:(\w+)"', body):
            if attr not in FRAMEWORK_ATTRS:
                STRIPPED.add((name, attr))
    s = re.sub(r'<id name="([^"]*)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
    s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    s = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', s)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else '', s)
    s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
               lambda m: m.group(0) if m.group(1) in FRAMEWORK_ATTRS else '', s)
    s = re.sub(r'\s*<(attr|enum|flag) name="android:(\w+)"\s*/>',
               lambda m: m.group(0) if m.group(2) in FRAMEWORK_ATTRS else '', s)
    # and references to framework resources added after API 29 (@android:dimen/system_app_widget_…)
    s = re.sub(r'\s+[\w:]+="@android:(\w+/\w+)"', lambda m: m.group(0) if m.group(1) in FRAMEWORK_RES else '', s)
    s = re.sub(r'\s*<(\w+) name="[^"]*">@android:(\w+/\w+)</\1>',
               lambda m: m.group(0) if m.group(2) in FRAMEWORK_RES else '', s)
    return s.encode('utf-8')


if __name__ == '__main__':
    main()
