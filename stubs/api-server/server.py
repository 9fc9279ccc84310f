#!/usr/bin/env python3
"""Local stand-in for the app's GraphQL backend, for running and testing the app here.

Not part of the app. Standard library only; everything is computed from data.json beside this
file, and logins, tokens and likes live in memory until the process ends.

    python3 stubs/api-server/server.py [--port 0] [--host 127.0.0.1]

The first stdout line is "listening on <port>"; one line per request goes to stderr.
  POST <any path>      GraphQL: {"query": ..., "variables": ...}; errors come with HTTP 200 as
                       {"data": null, "errors": [{"message": "E012: ...", "locations": [...]}]}
  GET /stream/<key>    endless WAV sine tone (8 kHz, 16-bit mono); ICY metadata on "Icy-MetaData: 1"
  GET /drop/<key>      finite WAV news drop, with Range support
  GET /art/<rrggbb>.png  solid-colour PNG used for every logo and artwork
Codes: E006 suspended, E012 unknown phone, E101 missing/invalid bearer token, E102 bad Firebase
ID token ("stub-id-token:+55..."), E203 number/coupon not active, E204 coupon expired,
E301 bad credentials or carrier, E400 bad request, E404 unknown station.
"""
import argparse, json, math, re, secrets, struct, sys, threading, time, unicodedata, zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import urlsplit

DATA = json.loads(Path(__file__).with_name('data.json').read_text('utf-8'))
SETTINGS = DATA['settings']
CARRIERS = {c['key']: c for c in DATA['carriers']}
USERS = {u['phone']: u for u in DATA['users']}
STATIONS = {s['key']: s for s in DATA['stations']}
CITIES = {c['key']: c for c in DATA['cities']}
COUPONS = {c['code'].upper(): c for c in DATA['coupons']}
DROPS = {d['key']: d for d in DATA['drops']}
TOKENS = {}  # access token -> user dict
LOCK = threading.Lock()
START = time.time()
RATE, METAINT = 8000, 8192

class ApiError(Exception):
    def __init__(self, code, text):
        super().__init__(f'{code}: {text}')

# ---- GraphQL text: just enough of the grammar for the documents the app builds ----

TOKEN_RE = re.compile(r'"(?:\\.|[^"\\])*"|-?\d+(?:\.\d+)?(?:[eE][-+]?\d+)?|\$?\w+|[{}()\[\]:!=@]')

class Var(str):
    """A $variable reference inside arguments."""

class Parser:
    def __init__(self, text):
        self.toks = [(m.group(), m.start()) for m in TOKEN_RE.finditer(text)]  # commas are ignored
        self.i = 0

    def peek(self):
        return self.toks[self.i][0] if self.i < len(self.toks) else None

    def take(self, want=None):
        if self.i >= len(self.toks) or (want and self.toks[self.i][0] != want):
            raise ApiError('E400', f'syntax error, expected {want or "more"}')
        self.i += 1
        return self.toks[self.i - 1]

    def document(self):
        """Returns (operation name, root selections); variable definitions are skipped."""
        name = None
        if self.peek() in ('query', 'mutation'):
            self.take()
            if self.peek() not in ('(', '{'):
                name = self.take()[0]
            while self.peek() != '{':
                self.take()
        return name, self.selection()

    def selection(self):
        self.take('{')
        out = []
        while self.peek() != '}':
            alias, pos = self.take()
            name = alias
            if self.peek() == ':':
                self.take()
                name = self.take()[0]
            args = self.take() and self.pairs(')') if self.peek() == '(' else {}
            sub = self.selection() if self.peek() == '{' else None
            out.append((alias, name, args, sub, pos))
        self.take('}')
        return out

    def pairs(self, close):
        """Arguments or an input object: name: value ... up to the closing bracket."""
        out = {}
        while self.peek() != close:
            key = self.take()[0]
            self.take(':')
            out[key] = self.value()
        self.take(close)
        return out

    def value(self):
        t = self.take()[0]
        if t == '{':
            return self.pairs('}')
        if t == '[':
            items = []
            while self.peek() != ']':
                items.append(self.value())
            self.take(']')
            return items
        if t.startswith('$'):
            return Var(t[1:])
        if t.startswith('"'):
            return json.loads(t)
        if t in ('true', 'false', 'null'):
            return {'true': True, 'false': False, 'null': None}[t]
        return float(t) if re.fullmatch(r'-?\d[\d.eE+-]*', t) else t

def bind(value, variables):
    if isinstance(value, Var):
        return variables.get(value)
    if isinstance(value, dict):
        return {k: bind(v, variables) for k, v in value.items()}
    if isinstance(value, list):
        return [bind(v, variables) for v in value]
    return value

def project(value, sub):
    """Keeps only the selected fields, renamed to their aliases (as a GraphQL server does)."""
    if sub is None or value is None:
        return value
    if isinstance(value, list):
        return [project(v, sub) for v in value]
    return {alias: project(value.get(name), s) for alias, name, _, s, _ in sub}

# ---- helpers over data.json ----

def norm(text):
    return ''.join(c for c in unicodedata.normalize('NFKD', text or '') if not unicodedata.combining(c)).lower()

def norm_phone(phone):
    digits = re.sub(r'\D', '', phone or '')
    return '55' + digits if len(digits) in (10, 11) else digits

def id_token_phone(token):
    m = re.fullmatch(r'stub-id-token:\+?(\d{10,15})', token or '')
    if not m:
        raise ApiError('E102', 'invalid Firebase ID token')
    return norm_phone(m.group(1))

def km(lat1, lon1, lat2, lon2):
    p1, p2, dl = math.radians(lat1), math.radians(lat2), math.radians(lon2 - lon1)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 12742 * math.asin(math.sqrt(a))

def station_km(st, c):
    return km(float(c.get('latitude') or 0), float(c.get('longitude') or 0), st['latitude'], st['longitude'])

def iso(t):
    return t.astimezone(timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')

def parse_date(text, field):
    try:
        d = datetime.fromisoformat(text.replace('Z', '+00:00'))  # Python < 3.11 reads no 'Z'
        return d if d.tzinfo else d.replace(tzinfo=timezone.utc)
    except (TypeError, ValueError):
        raise ApiError('E400', f'invalid {field}') from None

def check_coupon(code):
    c = COUPONS.get((code or '').strip().upper())
    if not c:
        raise ApiError('E203', 'coupon not active')
    if c['status'] != 'active':
        raise ApiError('E204', 'coupon expired')

def by_credentials(username, password, carrier_key):
    for u in USERS.values():
        if username and u.get('username') == username and u['carrier'] == carrier_key:
            if password and u.get('password') == password:
                return u
            break
    raise ApiError('E301', 'invalid username or password')

def register(phone, carrier_key):
    USERS[phone] = {'phone': phone, 'key': 'u-' + phone, 'name': 'Novo ouvinte', 'carrier': carrier_key,
                    'status': 'authorized', 'likes': []}
    return USERS[phone]

def not_suspended(u):
    if u['status'] == 'suspended':
        raise ApiError('E006', 'account suspended')
    return u

def issue_token(u):
    token = secrets.token_urlsafe(24)
    TOKENS[token] = u
    return token

class Ctx:
    """Per-request context: the Host header (for absolute URLs) and the bearer token."""

    def __init__(self, host, token):
        self.host, self.token = host, token

    def user(self):
        u = TOKENS.get(self.token or '')
        if u is None:
            raise ApiError('E101', 'missing, invalid or expired access token')
        return not_suspended(u)

    def url(self, path):
        return path if not path or path.startswith('http') else f'http://{self.host}{path}'

    def carrier(self, key):
        c = CARRIERS[key]
        theme = c.get('themePrimary')
        return {'name': c['name'], 'key': c['key'], 'artPath': self.url(c.get('artPath')),
                'darkArtPath': self.url(c.get('darkArtPath')), 'loginType': c['loginType'], 'order': c['order'],
                'hasTheme': bool(theme), 'theme': {'primary': theme} if theme else None}

    def station(self, s):
        city = CITIES[s['city']]
        return {'key': s['key'], 'name': s['name'], 'description': s['description'], 'type': s['type'],
                'artwork': self.url(s['art']), 'link': self.url('/stream/' + s['key']),
                'location': {'city': city['name'], 'uf': city['uf']}}

    def user_out(self, u, token, id_token=''):
        return {'name': u['name'], 'key': u['key'], 'phone': u['phone'], 'authorizationStatus': u['status'],
                'auth': {'access_token': token, 'facebook_token': id_token}, 'carrier': self.carrier(u['carrier']),
                'likes': [{'key': k} for k in u['likes']]}

# ---- root field resolvers: (ctx, arguments) -> value ----

def get_user_by_phone(ctx, a):
    u = USERS.get(norm_phone(a.get('phone')))
    if u is None:
        raise ApiError('E012', 'user not found')
    return {'phone': not_suspended(u)['phone'], 'carrier': ctx.carrier(u['carrier'])}

def authorization(ctx, a):
    i = a.get('input') or {}
    c = CARRIERS.get(i.get('carrier') or i.get('providerKey'))
    if c is None:
        raise ApiError('E301', 'unknown carrier')
    phone = norm_phone(i.get('phone'))
    if c['loginType'] == 'Any':
        u = not_suspended(by_credentials(i.get('username'), i.get('password'), c['key']))
        if phone and phone != u['phone']:  # link the number being verified to the account
            if phone in USERS:
                raise ApiError('E203', 'number belongs to another account')
            USERS[phone] = USERS.pop(u['phone'])
            u['phone'] = phone
    else:
        u = USERS.get(phone)
        if u is None and (c['loginType'] == 'Coupon' or len(phone) < 12):
            raise ApiError('E203', 'number not active for this carrier')
        u = not_suspended(u or register(phone, c['key']))  # unknown numbers join a Phone carrier
        if u['carrier'] != c['key']:
            raise ApiError('E203', 'number not active for this carrier')
    if u['status'] == 'expired':
        u['status'] = 'authorized'  # re-authorizing renews the subscription
    return {'phone': u['phone'], 'carrier': c['key']}

def authentication(ctx, a):
    i = a.get('input') or {}
    phone = id_token_phone(i.get('firebaseToken'))
    if i.get('phone') and norm_phone(i['phone']) != phone:
        raise ApiError('E102', 'ID token is for another phone number')
    u = USERS.get(phone)
    if u is None:
        raise ApiError('E012', 'user not found')
    not_suspended(u)
    TOKENS.pop(i.get('accessToken') or '', None)
    return {'accessToken': issue_token(u)}

def sign_in(ctx, a):
    i = a.get('userInput') or a.get('input') or {}
    c = CARRIERS.get(i.get('carrier') or '')
    id_token = i.get('facebook_token') or ''
    if i.get('username') or i.get('password'):
        u = by_credentials(i.get('username'), i.get('password'), c and c['key'])
    else:
        phone = id_token_phone(id_token)
        if i.get('phone') and norm_phone(i['phone']) != phone:
            raise ApiError('E102', 'ID token is for another phone number')
        if (i.get('coupon') or '').strip():
            check_coupon(i['coupon'])
        u = USERS.get(phone)
        if u is None:
            if c is None:
                raise ApiError('E012', 'user not found')
            if c['loginType'] == 'Any':
                raise ApiError('E301', 'username and password required')
            if c['loginType'] == 'Coupon' and not (i.get('coupon') or '').strip():
                raise ApiError('E203', 'number not active for this carrier')
            u = register(phone, c['key'])
    return ctx.user_out(not_suspended(u), issue_token(u), id_token)

def logout(ctx, a):
    ctx.user()
    TOKENS.pop(ctx.token, None)
    return True

def coupon(ctx, a):
    c = COUPONS.get((a.get('withKey') or '').strip().upper())
    return {'is_valid': bool(c and c['status'] == 'active')}

def user(ctx, a):
    return ctx.user_out(ctx.user(), ctx.token)

def stations(ctx, a):
    ctx.user()
    return [ctx.station(s) for s in DATA['stations']]

def categories(ctx, a):
    ctx.user()
    return [dict(c, stationList=[s['key'] for s in DATA['stations'] if s['category'] == c['key']])
            for c in sorted(DATA['categories'], key=lambda c: c['order'])]

def highlights(ctx, a):
    ctx.user()
    return [dict(ctx.station(STATIONS[h['station']]), order=h['order'],
                 color={'text': h['text'], 'background': h['background']}) for h in DATA['highlights']]

def liked(ctx, a):
    return [ctx.station(STATIONS[k]) for k in ctx.user()['likes'] if k in STATIONS]

def set_like(on):
    def resolve(ctx, a):
        u, key = ctx.user(), a.get('stationKey')
        if key not in STATIONS:
            raise ApiError('E404', 'station not found')
        if on and key not in u['likes']:
            u['likes'].append(key)
        if not on and key in u['likes']:
            u['likes'].remove(key)
        return [{'key': k} for k in u['likes']]
    return resolve

def skip_list(ctx, a):
    ctx.user()
    st = STATIONS.get(a.get('stationKey'))
    return [ctx.station(s) for s in DATA['stations'] if st and s['category'] == st['category']]

def search_stations(ctx, a):
    ctx.user()
    s = a.get('search') or {}
    page = max(1, int(s.get('pageNumber') or 1))
    size = max(1, int(s.get('itensPerPage') or s.get('countStationsPage') or 20))
    found = sorted((st for st in DATA['stations'] if norm(s.get('name')) in norm(st['name'])), key=lambda st: st['name'])
    if s.get('coordinates'):
        near = [st for st in found if station_km(st, s['coordinates']) <= SETTINGS['searchRadiusKm']]
        found = sorted(near, key=lambda st: station_km(st, s['coordinates']))
    return [ctx.station(st) for st in found[(page - 1) * size:page * size]]

def local_stations(ctx, a):
    ctx.user()
    return [ctx.station(s) for s in sorted(DATA['stations'], key=lambda s: station_km(s, a))]

def search_city(ctx, a):
    ctx.user()
    return sorted((c for c in DATA['cities'] if norm(a.get('name')) in norm(c['name'])), key=lambda c: c['name'])

def news_drops(ctx, a):
    ctx.user()
    start = parse_date(a.get('startDate'), 'startDate') - timedelta(hours=SETTINGS['dropsWindowHours'])
    end = parse_date(a['endDate'], 'endDate') if a.get('endDate') else None
    out = []
    for topic in DATA['topics']:
        drops = []
        for d in sorted(DATA['drops'], key=lambda d: d['minutesAgo']):
            date = datetime.fromtimestamp(START, timezone.utc) - timedelta(minutes=d['minutesAgo'])
            if d['topic'] == topic and date >= start and (end is None or date <= end):
                drops.append({'title': d['title'], 'description': d['description'], 'date': iso(date),
                              'art': {'url': ctx.url(d['art']), 'credits': d['credits']},
                              'audio': {'url': ctx.url('/drop/' + d['key']), 'duration': d['duration']}})
        if drops:
            out.append({'topic': topic, 'drops': drops})
    return out

def carriers(ctx, a):
    return [ctx.carrier(k) for k in sorted(CARRIERS, key=lambda k: CARRIERS[k]['order'])]

RESOLVERS = {
    'getUserByPhone': get_user_by_phone, 'carriers': carriers, 'auth': sign_in, 'authorization': authorization,
    'authentication': authentication, 'logout': logout, 'checkCoupon': coupon, 'user': user,
    'stations': stations, 'categories': categories, 'highlights': highlights, 'getLikedStations': liked,
    'likeStation': set_like(True), 'dislikeStation': set_like(False), 'getStationSkipList': skip_list,
    'searchLocalStation': search_stations, 'localStations': local_stations, 'searchCity': search_city,
    'getNewsDrops': news_drops,
}

def graphql(body, ctx):
    """Returns (operation name, reply dict)."""
    query = body.get('query') if isinstance(body, dict) else None
    op, pos = '?', 0
    try:
        if not isinstance(query, str):
            raise ApiError('E400', 'no query')
        op, fields = Parser(query).document()
        variables = body.get('variables') or {}
        data = {}
        with LOCK:
            for alias, name, args, sub, pos in fields:
                if name not in RESOLVERS:
                    raise ApiError('E400', f'unknown field {name}')
                data[alias] = project(RESOLVERS[name](ctx, bind(args, variables)), sub)
        return op or ','.join(f[1] for f in fields), {'data': data}
    except Exception as e:  # any failure becomes a GraphQL error, never a dropped connection
        e = e if isinstance(e, ApiError) else ApiError('E500', f'internal error {e!r}')
        line = query.count('\n', 0, pos) + 1 if isinstance(query, str) else 1
        column = pos - query.rfind('\n', 0, pos) if isinstance(query, str) else 1
        return f'{op} -> {e}', {'data': None, 'errors': [{'message': str(e), 'locations': [
            {'line': line, 'column': column}]}]}

# ---- media: WAV tones, ICY metadata, PNG art ----

def wav_header(data_size):
    return struct.pack('<4sI4s4sIHHIIHH4sI', b'RIFF', min(data_size + 36, 0xFFFFFFFF), b'WAVE', b'fmt ', 16, 1, 1,
                       RATE, RATE * 2, 2, 16, b'data', data_size)

def tone(freq, phase, count, amp=6000):
    step = 2 * math.pi * freq / RATE
    pcm = struct.pack(f'<{count}h', *(int(amp * math.sin(phase + k * step)) for k in range(count)))
    return pcm, (phase + count * step) % (2 * math.pi)

_drop_cache = {}

def drop_wav(d):
    """Beeps (0.4 s on, 0.6 s off) for the drop's duration, cached."""
    if d['key'] not in _drop_cache:
        n, step = d['duration'] * RATE, 2 * math.pi * (330 + 40 * DATA['drops'].index(d)) / RATE
        pcm = struct.pack(f'<{n}h', *(int(6000 * math.sin(k * step)) if k % RATE < 0.4 * RATE else 0 for k in range(n)))
        _drop_cache[d['key']] = wav_header(len(pcm)) + pcm
    return _drop_cache[d['key']]

def icy_block(title):
    meta = f"StreamTitle='{title}';".encode() if title else b''
    meta += b'\0' * (-len(meta) % 16)
    return bytes([len(meta) // 16]) + meta

def png(color, size=96):
    rgb = bytes.fromhex(color) if re.fullmatch(r'[0-9a-fA-F]{6}', color) else b'\x80\x80\x80'

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress((b'\0' + rgb * size) * size)) + chunk(b'IEND', b''))

class Handler(BaseHTTPRequestHandler):
    server_version = 'ApiStub/1'

    def log_message(self, *args):
        pass

    def note(self, what):
        sys.stderr.write(f'{self.command} {self.path} {what}\n')
        sys.stderr.flush()

    def host(self):
        return self.headers.get('Host') or f'127.0.0.1:{self.server.server_port}'

    def send(self, status, data, ctype, headers=()):
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if 'chunked' in (self.headers.get('Transfer-Encoding') or '').lower():
            raw = b''
            while (size := int(self.rfile.readline().split(b';')[0], 16)) > 0:
                raw += self.rfile.read(size)
                self.rfile.readline()
            while self.rfile.readline().strip():
                pass
        else:
            raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        try:
            body = json.loads(raw or b'{}')
        except ValueError:
            self.note('-> body is not JSON')
            return self.send(400, b'{"data":null,"errors":[{"message":"E400: body is not JSON"}]}', 'application/json')
        auth = self.headers.get('Authorization') or ''
        token = auth[7:].strip() if auth.lower().startswith('bearer ') else None
        op, reply = graphql(body, Ctx(self.host(), token))
        self.note(op)
        self.send(200, json.dumps(reply).encode(), 'application/json; charset=utf-8')

    def do_GET(self):
        path = urlsplit(self.path).path.rstrip(';').rstrip('/')  # Cast appends "/;" to stream links
        m = re.fullmatch(r'/(stream|drop|art)/([\w-]+?)(\.png|\.wav)?', path)
        kind, key = (m.group(1), m.group(2)) if m else (None, None)
        try:
            if kind == 'stream' and key in STATIONS:
                self.note('stream')
                self.stream(STATIONS[key])
            elif kind == 'drop' and key in DROPS:
                self.note('drop')
                self.send_ranged(drop_wav(DROPS[key]), 'audio/wav')
            elif kind == 'art':
                self.note('art')
                self.send(200, png(key), 'image/png')
            else:
                self.note('-> 404')
                self.send(404, b'not found\n', 'text/plain')
        except (BrokenPipeError, ConnectionResetError):
            pass

    def send_ranged(self, data, ctype):
        size, start, end = len(data), 0, len(data) - 1
        m = re.fullmatch(r'bytes=(\d*)-(\d*)', (self.headers.get('Range') or '').strip())
        if not m or not (m.group(1) or m.group(2)):
            return self.send(200, data, ctype, [('Accept-Ranges', 'bytes')])
        if m.group(1):
            start, end = int(m.group(1)), min(int(m.group(2) or size - 1), size - 1)
        else:
            start = max(0, size - int(m.group(2)))
        if start > end:
            return self.send(416, b'', ctype, [('Content-Range', f'bytes */{size}')])
        self.send(206, data[start:end + 1], ctype, [('Accept-Ranges', 'bytes'),
                                                    ('Content-Range', f'bytes {start}-{end}/{size}')])

    def stream(self, st):
        """Endless tone, paced in real time after a 2 s burst; each song has its own pitch."""
        icy = self.headers.get('Icy-MetaData', '').strip() == '1'
        self.send_response(200)
        self.send_header('Content-Type', 'audio/wav')
        self.send_header('Cache-Control', 'no-cache')
        self.send_header('icy-name', st['name'])
        if icy:
            self.send_header('icy-metaint', str(METAINT))
        self.end_headers()
        base = 220 * 2 ** (DATA['stations'].index(st) / 12)
        buf, phase, sent, last, t0 = bytearray(wav_header(0xFFFFFFFF)), 0.0, 0, None, time.monotonic()
        while True:
            song = int((time.time() - START) // SETTINGS['songSeconds']) % len(st['songs'])
            while len(buf) < METAINT:
                pcm, phase = tone(base * (1, 1.25, 1.5, 2)[song % 4], phase, 1024)
                buf += pcm
            self.wfile.write(bytes(buf[:METAINT]))
            del buf[:METAINT]
            if icy:
                self.wfile.write(icy_block(st['songs'][song] if song != last else ''))
                last = song
            sent += METAINT
            ahead = sent / (RATE * 2) - 2 - (time.monotonic() - t0)
            if ahead > 0:
                time.sleep(ahead)

def main():
    ap = argparse.ArgumentParser(description='Local stand-in for the app GraphQL backend')
    ap.add_argument('--port', type=int, default=8080, help='0 picks a free port')
    ap.add_argument('--host', default='127.0.0.1', help='use 0.0.0.0 to serve an emulator or device')
    args = ap.parse_args()
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    print(f'listening on {server.server_port}', flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == '__main__':
    main()
